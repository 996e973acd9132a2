/*
 * Declares a class whose only member is an empty private method.
 */
package com.iflytek.preeducation.wx;

public class Test {

    private void te(){
    }

}
