/*
 * Stores news through the DAO and serves it back raw, by id, or as only the items whose
 * appear/disappear window contains the current moment, newest first.
 */
package com.obtebex.cuae.processor;

import com.obtebex.cuae.db.creditunion.news.NewsDao;
import com.obtebex.cuae.db.creditunion.news.NewsEntity;
import com.obtebex.cuae.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class NewsProcessor {
    private final NewsDao newsDao;

    public NewsProcessor(NewsDao newsDao) {
        this.newsDao = newsDao;
    }

    public List<NewsEntity> getNewsList() {
        return newsDao.getAllNews();
    }

    /**
     * Works on the DAO's list directly, removing items in place through the iterator, so that list
     * must support removal. It then orders the survivors by descending appear date. For example,
     * an item that appears next week is dropped now, and one that appeared last month and ends
     * next month stays.
     */
    public List<NewsEntity> getDateFilteredNewsList() {
        Calendar today = GregorianCalendar.getInstance(Locale.getDefault());

        List<NewsEntity> newsList = getNewsList();
        Iterator<NewsEntity> iterator = newsList.iterator();

        while (iterator.hasNext()) {
            NewsEntity newsEntity = iterator.next();
            Calendar appearAt = DateTimeUtil.parseISO8601Date(newsEntity.getAppearAt());
            Calendar disappearAt = DateTimeUtil.parseISO8601Date(newsEntity.getDisappearAt());
            // Equal to the appear or disappear instant still counts as inside. A bound that parses
            // to null never causes removal, because Calendar.before and after return false for
            // null.
            if (today.before(appearAt) || today.after(disappearAt)) {
                iterator.remove();
            }
        }

        // Returns 1 when news1 appears earlier, which puts the latest appear dates first. Ties
        // stay in the DAO's order because Collections.sort is stable. Each comparison parses both
        // dates again.
        Collections.sort(newsList, new Comparator<NewsEntity>() {
            @Override
            public int compare(NewsEntity news1, NewsEntity news2) {
                Calendar date1 = DateTimeUtil.parseISO8601Date(news1.getAppearAt());
                Calendar date2 = DateTimeUtil.parseISO8601Date(news2.getAppearAt());
                if (date1.before(date2)) {
                    return 1;
                } else if (date1.after(date2)) {
                    return -1;
                }
                return 0;
            }
        });

        return newsList;
    }

    public long updateNews(List<NewsEntity> newsList) {
        return newsDao.updateNews(newsList);
    }

    public NewsEntity getNewsDetails(int newsId) {
        return newsDao.getNews(newsId);
    }
}
