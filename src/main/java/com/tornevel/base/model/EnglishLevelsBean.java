/*
 * Serializable wrapper for the full list of English grades with their books.
 */
package com.tornevel.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * 英语年级和课本列表
 */
public class EnglishLevelsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<EnglishLevelBean> gradesAndBooks;
}
