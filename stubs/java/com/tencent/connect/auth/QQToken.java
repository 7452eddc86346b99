// Stand-in for the Tencent QQ open SDK's com.tencent.connect.auth.QQToken (a QQ session's token).
package com.tencent.connect.auth;

public class QQToken {
}
