/*
 * Configuration key for a string variable within a study, with an empty-string default. Its name
 * joins the study and the variable with a dot. Equality and hashing cover the study, the variable
 * and the default value. The constructor builds a string-typed delegate key and sets the flags to
 * the read-only set.
 */
package app.lens2;

import java.util.EnumSet;

public final class CoreDynamicConfigurationKey implements ConfigKey2
{
	public final String studyName;
	public final String variable;

	@Override
	public final int hashCode()
	{
		// The hash is the default value's hash added to a hash of the variable mixed with 31 times
		// the study's hash. Because the default is always empty, two keys with the same study and
		// variable hash equal.
		int hash = HashUtils.hashWith(studyName.hashCode() * 31, variable);
		return defaultValue.hashCode() + hash;
	}

	public final String defaultValue = "";

	public final ConfigurationKey delegate;

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if (!(other instanceof CoreDynamicConfigurationKey))
		{
			return false;
		}
		else
		{
			CoreDynamicConfigurationKey key = (CoreDynamicConfigurationKey) other;
			if (!Preconditions.areEqual(studyName, key.studyName))
			{
				return false;
			}
			else if (!Preconditions.areEqual(variable, key.variable))
			{
				return false;
			}
			else
			{
				return Preconditions.areEqual(defaultValue, key.defaultValue);
			}
		}
	}

	@Override
	public final EnumSet getFlags()
	{
		return allowedFlags;
	}

	public final EnumSet allowedFlags;

	@Override
	public final ConfigurationKey getDelegate()
	{
		return delegate;
	}

	@Override
	public final String getName()
	{
		// Study "s" and variable "v", for example, give the name "s.v".
		return studyName + "." + variable;
	}

	@Override
	public final String toString()
	{
		return "CoreDynamicConfigurationKey(studyName=" + studyName + ", variable=" + variable
				+ ", defaultValue=" + defaultValue + ')';
	}

	public CoreDynamicConfigurationKey(String studyName, String variable)
	{
		// A null study or variable is rejected before any field is set.
		Preconditions.checkParameter(studyName, "studyName");
		Preconditions.checkParameter(variable, "variable");
		this.studyName = studyName;
		this.variable = variable;
		Feature feature = Feature.LENSES;
		ValueType valueType = ValueType.STRING;
		this.delegate = new ConfigurationKey(valueType, "");
		// Flags are always the read-only set, and getFlags returns this field.
		this.allowedFlags = ConfigFlags.READ_ONLY;
		Preconditions.checkParameter(feature, "feature");

		new DynamicAbConfigKey(feature, studyName, variable, new ConfigurationKey(valueType, ""));
	}
}
