package retrofit;

/** Stand-in for Retrofit's callback under its renamed name: the reply or the failure of a call. */
public interface Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);
}
