package org.cocos2dx.cpp;

/**
 * Plain holder with package-private fields and no constructor, so unset fields stay null or zero.
 */
class AdInfo {
    String url;
    String title;
    int count;
    double score;
    String tag;
    String label;
}
