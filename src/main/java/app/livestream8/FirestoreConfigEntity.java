/*
 * Immutable holder for database connection settings plus a list of subscription paths.
 * DatabaseConfigEntity carries five identifying strings, and SubscriptionPathEntity wraps a single
 * path string. Each type compares by value, field by field. Two configs are equal when their
 * database settings match and their path lists hold equal paths in the same order, as List.equals
 * requires. Nothing is parsed or validated beyond the null checks in the nested constructors.
 */
package app.livestream8;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FirestoreConfigEntity {

    public final DatabaseConfigEntity databaseConfig;

    public final List<SubscriptionPathEntity> subscriptionPaths;

    public static final class DatabaseConfigEntity {

        public final String apiKey;

        public final String appId;

        public final String appName;

        public final String dbUrl;

        public final String projectId;

        /**
         * All five strings are checked for null, so hashCode can use them directly. The parameter
         * order is appId, apiKey, dbUrl, projectId, appName, which differs from the field
         * declaration order, so positional callers must follow the parameter list.
         */
        public DatabaseConfigEntity(String appId, String apiKey, String dbUrl, String projectId, String appName) {
            Intrinsics.checkNotNullParameter(appId, "appId");
            Intrinsics.checkNotNullParameter(apiKey, "apiKey");
            Intrinsics.checkNotNullParameter(dbUrl, "dbUrl");
            Intrinsics.checkNotNullParameter(projectId, "projectId");
            Intrinsics.checkNotNullParameter(appName, "appName");
            this.appId = appId;
            this.apiKey = apiKey;
            this.dbUrl = dbUrl;
            this.projectId = projectId;
            this.appName = appName;
        }

        /**
         * Polynomial hash with multiplier 31 in constructor order, with appName added last. For
         * strings hashing to a, b, c, d and e, the result is (((a*31+b)*31+c)*31+d)*31+e.
         */
        public final int hashCode() {
            return this.appName.hashCode() + (((this.appId.hashCode() * 31 + this.apiKey.hashCode()) * 31 + this.dbUrl.hashCode()) * 31 + this.projectId.hashCode()) * 31;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("DatabaseConfigEntity(appId=");
            sb.append(this.appId);
            sb.append(", apiKey=");
            sb.append(this.apiKey);
            sb.append(", dbUrl=");
            sb.append(this.dbUrl);
            sb.append(", projectId=");
            sb.append(this.projectId);
            sb.append(", appName=");
            return sb.append(this.appName).append(")").toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DatabaseConfigEntity)) {
                return false;
            }
            DatabaseConfigEntity databaseConfigEntity = (DatabaseConfigEntity) obj;
            return Intrinsics.areEqual(this.appId, databaseConfigEntity.appId) && Intrinsics.areEqual(this.apiKey, databaseConfigEntity.apiKey) && Intrinsics.areEqual(this.dbUrl, databaseConfigEntity.dbUrl) && Intrinsics.areEqual(this.projectId, databaseConfigEntity.projectId) && Intrinsics.areEqual(this.appName, databaseConfigEntity.appName);
        }
    }

    public static final class SubscriptionPathEntity {

        public final String path;

        /**
         * A null path is rejected, so hashCode can return path.hashCode() unchecked.
         */
        public SubscriptionPathEntity(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            this.path = path;
        }

        public final int hashCode() {
            return this.path.hashCode();
        }

        public final String toString() {
            return new StringBuilder("SubscriptionPathEntity(path=").append(this.path).append(")").toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SubscriptionPathEntity) && Intrinsics.areEqual(this.path, ((SubscriptionPathEntity) obj).path);
        }
    }

    /**
     * Neither argument is null-checked here. equals compares both null-safely, but hashCode calls
     * hashCode on both, so both must be non-null before hashing. The list is stored as given, not
     * copied, so later changes to it alter this entity's equality and hash.
     */
    public FirestoreConfigEntity(ArrayList subscriptionPaths, DatabaseConfigEntity databaseConfig) {
        this.subscriptionPaths = subscriptionPaths;
        this.databaseConfig = databaseConfig;
    }

    /**
     * The path list is weighted by 31 and the database config hash is added. Because the list hash
     * depends on element order, the same paths in another order usually hash differently.
     */
    public final int hashCode() {
        return this.databaseConfig.hashCode() + (this.subscriptionPaths.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FirestoreConfigEntity(subscriptionPaths=");
        sb.append(this.subscriptionPaths);
        sb.append(", databaseConfig=");
        sb.append(this.databaseConfig);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirestoreConfigEntity)) {
            return false;
        }
        FirestoreConfigEntity firestoreConfigEntity = (FirestoreConfigEntity) obj;
        return Intrinsics.areEqual(this.subscriptionPaths, firestoreConfigEntity.subscriptionPaths) && Intrinsics.areEqual(this.databaseConfig, firestoreConfigEntity.databaseConfig);
    }
}
