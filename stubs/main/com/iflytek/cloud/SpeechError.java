// Stand-in for the iFlytek speech SDK's SpeechError: a speech failure (the stand-in's speaking never fails).
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
