// Stand-in for the Tencent QQ open SDK's com.tencent.tauth.IUiListener (answer of a QQ request).
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
