/*
 * Gson envelope for data and errors; getData returns Object, so callers cast the payload.
 */
package skate.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse<T> {

  @SerializedName("data")
  private T data;

  @SerializedName("errors")
  private List<Object> errors;

  public final Object getData() {
    return this.data;
  }
}
