// Stand-in for the Facebook SDK's dialog error, which can't be had here: a sign-in dialog failed.
package com.facebook.android;

public class DialogError extends Throwable {
}
