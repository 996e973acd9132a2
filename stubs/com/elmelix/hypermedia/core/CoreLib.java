// Stands in for the DreamBook reading engine's native core (the engine is not served). A plain
// stand-in: no book is rendered, so there are no pages to show as thumbnails, no selected text,
// highlights or memos; it keeps the article and page that the reader is at, and the notices of the
// player's videos and photos come to nothing.
package com.elmelix.hypermedia.core;

public class CoreLib {
    private static int curArticle;
    private static int curPage;

    public static int getMagazineDocumentTemplateTotalArticles() {
        return 0;
    }

    public static int getMagazineDocumentTemplateArticlePages(int article) {
        return 0;
    }

    public static String getThumbFileName(int index) {
        return "";
    }

    public static void thumbailDecode(String path) {
    }

    public static int getMagazineDocumentTemplateCurArticle() {
        return curArticle;
    }

    static int getMagazineDocumentTemplateCurPage() {
        return curPage;
    }

    public static void magazineDocumentTemplateSceneChangeTo(int article, int page) {
        curArticle = article;
        curPage = page;
    }

    public static boolean checkSelectedMemos(boolean withTemp) {
        return false;
    }

    public static void frontMemosCheck(MTopLayout.SupportInfo info) {
    }

    public static void clearTempMemo() {
    }

    public static void clearTextSelect() {
    }

    public static int getSelectedTextPosX() {
        return 0;
    }

    public static int getSelectedTextPosY() {
        return 0;
    }

    public static void setHighlight(int red, int green, int blue, int alpha) {
    }

    public static void removeHighlight() {
    }

    public static void setMemo(String memo, int red, int green, int blue, int alpha) {
    }

    public static void gotoMemo(int index) {
    }

    public static void notifyVideoPlayed(int videoId) {
    }

    public static void notifyVideoResume(int videoId) {
    }

    public static void notifyVideoStopped() {
    }

    public static void notifyVideoStoppedById(int videoId) {
    }

    public static void photoSetFileName(String path) {
    }

    public static void setQuestionPhotoPath(String path) {
    }
}
