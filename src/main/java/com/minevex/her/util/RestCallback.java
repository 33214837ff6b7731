/*
 * Retrofit callback that turns HTTP error responses and transport failures into visible feedback.
 * A status of 400 or above that is not in the ignored list shows an alert dialog with the server's
 * error text. A failure shows a toast and is logged with Timber, and a successful response is not
 * handled here.
 */
package com.minevex.her.util;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.minevex.her.R;
import com.minevex.her.models.ErrorResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RestCallback<T> implements Callback<T> {

	private FragmentActivity mActivity;
	/**
	 * Status codes passed to the constructor; when no codes are given the list is empty, and every
	 * error status shows a dialog.
	 */
	private ArrayList<Integer> ignoredErrorCodes = new ArrayList<>();

	public RestCallback(FragmentActivity mActivity, Integer... integers) {
		this.mActivity = mActivity;
		ignoredErrorCodes.addAll(Arrays.asList(integers));
	}


	protected static void handleErrorMessage(FragmentActivity activity, Response response) {
		Gson gson = new Gson();
		ErrorResponse errorResponse = null;
		try {
			// A null error body or malformed JSON throws a RuntimeException that is caught here.
			// errorResponse then stays null, so the generic unknown-error text is shown.
			errorResponse = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
		} catch (RuntimeException | IOException e) {
			e.printStackTrace();
		}

		if (activity != null && !activity.isFinishing()) {
			final String errorMessage = buildErrorMessage(activity, errorResponse);
			// Posting to the UI thread lets the dialog be built whichever thread runs this method.
			activity.runOnUiThread(() -> {
				new MaterialAlertDialogBuilder(activity)
						.setTitle(R.string.error_dialog_title)
						.setMessage(errorMessage)
						.setPositiveButton(R.string.ok, null)
						.show();

			});
		}
	}

	private static String buildErrorMessage(Context context, ErrorResponse errorResponse) {
		if (errorResponse != null && !isEmpty(errorResponse.getError()))
			return errorResponse.getError();

		return context.getString(R.string.unknown_error_message);
	}

	private static boolean isEmpty(String error) {
		return error == null || error.trim().length() == 0;
	}

	@Override
	public void onResponse(Call<T> call, Response<T> response) {
		// Example: with ignored codes 401 and 404, a 404 shows nothing and a 500 shows the dialog.
		// A 200 or 302 is below 400 and does nothing.
		if (isErrorCode(response.code()) && !shouldIgnoreErrorCode(response))
			handleErrorMessage(mActivity, response);
	}

	@Override
	public void onFailure(Call<T> call, Throwable t) {
		if (mActivity != null) {
			Toast.makeText(mActivity, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
		}

		Timber.e(t, "on failure");
	}

	private boolean shouldIgnoreErrorCode(Response<T> response) {
		return ignoredErrorCodes.contains(response.code());
	}

	private boolean isErrorCode(int code) {
		return code >= 400; //std type 400 and 500 errors
	}
}
