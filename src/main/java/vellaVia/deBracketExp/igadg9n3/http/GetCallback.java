package vellaVia.deBracketExp.igadg9n3.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the text of a response to a ResultListener; a failed call or an error status goes to onError.
 */
class GetCallback implements Callback {
    final ResultListener listener;

    GetCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (listener != null) {
            listener.onError(-1, e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (listener == null) {
                return;
            }
            if (response.isSuccessful()) {
                listener.onSuccess(response.body().string());
            } else {
                listener.onError(response.code(), response.message());
            }
        } finally {
            response.close();
        }
    }
}
