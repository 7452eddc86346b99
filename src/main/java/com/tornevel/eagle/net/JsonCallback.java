package com.tornevel.eagle.net;

/**
 * HttpCallback with no owner: rejected bodies and errors are only logged.
 */
public class JsonCallback extends HttpCallback {
}
