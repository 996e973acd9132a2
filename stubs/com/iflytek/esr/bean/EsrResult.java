// Stands in for a result of iFLYTEK's offline speech recognition engine (ESR, not served): the
// recognised pieces in order.
package com.iflytek.esr.bean;

public class EsrResult {
    private final Elem[] elems;

    public EsrResult(Elem... elems) {
        this.elems = elems;
    }

    public int getElemCount() {
        return elems.length;
    }

    public Elem[] getElems() {
        return elems;
    }

    public static class Elem {
        private final String value;

        public Elem(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
