/*
 * WebChromeClient that replaces WebView's JavaScript alert, confirm and prompt with native
 * AlertDialogs, and sends prompts whose message carries a particular prefix to the host's jsBridge
 * instead of showing UI. Each dialog's buttons and cancel path are wired to small listener classes
 * that confirm or cancel the JsResult. Every handler returns true, so WebView waits for that
 * result. If building the dialog throws, the result is cancelled so the page's call does not stay
 * blocked.
 */
package com.obsario;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class DialogChromeClient extends WebChromeClient {
	final WebPageActivity host;

	DialogChromeClient(WebPageActivity host) {
		super();
		this.host = host;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					host.getActivity());
			{
				// Alerts get a single confirming button; back or outside-touch dismissal goes
				// through JsCancelListener.
				builder.setTitle("").setMessage(message)
						.setPositiveButton("",
								new AlertConfirmListener(this, result))
						.setOnCancelListener(new JsCancelListener(this, result))
						.show();
			}
		} catch (Exception e) {
			// A nested try so that a failure while cancelling is only logged and the handler still
			// returns true.
			try {
				result.cancel();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			final JsResult result) {

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					host.getActivity());
			builder.setTitle("").setMessage(message)
					.setPositiveButton("", new ConfirmClickListener(this, result))
					.setNegativeButton("", new AlertCancelListener(this, result))
					.setOnCancelListener(new JsCancelListener(this, result))
					.show();

		} catch (Exception e) {
			try {
				result.cancel();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, final JsPromptResult result) {
		// Prompts with this prefix are bridge calls, not user prompts: the message and default
		// value go to host.jsBridge.execute, and its returned string becomes prompt()'s value,
		// while any failure cancels the result instead.
		if (message.startsWith(Strings.decode("", ""))) {
			try {
				message = host.jsBridge
						.execute(message, defaultValue);
				result.confirm(message);
			} catch (Exception e) {
				result.cancel();
			}
		} else {
			try {
				LinearLayout panel = new LinearLayout(host.getActivity());
				// 10 scaled pixels of horizontal padding on each side, e.g. 20 px when
				// scaledDensity is 2.0.
				panel.setPadding(
						(int) (10 * host.getActivity().getResources()
								.getDisplayMetrics().scaledDensity), 0,
						(int) (10 * host.getActivity().getResources()
								.getDisplayMetrics().scaledDensity), 0);
				panel.setOrientation(LinearLayout.VERTICAL);

				TextView label = new TextView(host.getActivity());
				label.setText(message);
				panel.addView(label);

				final EditText input = new EditText(host.getActivity());
				input.setText(defaultValue);
				panel.addView(input);

				AlertDialog.Builder builder = new AlertDialog.Builder(
						host.getActivity());
				// The positive button reads the EditText only when clicked, so the user's edits
				// are what get confirmed.
				builder.setTitle("").setView(panel).setPositiveButton("", new PromptConfirmListener(this, result, input))
						.setNegativeButton("", new AlertCancelListener(this, result))
						.setOnCancelListener(new PromptCancelListener(this, result))
						.show();
			} catch (Exception e) {
				result.cancel();
			}
		}

		return true;
	}
}
