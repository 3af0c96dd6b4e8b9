// Stand-in for the iFlytek speech SDK's engine-ready callback (the app passes none, so it has no members).
package com.iflytek.cloud;

public interface InitListener {
}
