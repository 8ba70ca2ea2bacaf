/*
 * Database type with a single accessor for the message DAO.
 */
package com.lanvedor.status.saver.database;

import app.ads.settings.dao.AdsDao;

import o.u.h;

public abstract class DataDb extends h {
    public abstract AdsDao getMessageDao();
}
