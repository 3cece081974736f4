/*
 * Declares the data access contract for SDBEntity subtypes: finding all items, one item or several
 * by item name or by name and revision, counting them, and persisting, merging, refreshing and
 * removing them.
 */
package br.com.bellafen.cloudy.data;

import java.util.Collection;

public interface Dao<T extends SDBEntity> {
	public abstract Collection<T> findAll();

	public abstract void persist(T obj);

	public abstract T merge(T obj);

	public abstract T findByItemName(String itemName);

	public abstract void refresh(T obj);

	public abstract void remove(T obj);

	public abstract Long getCount();

	public abstract Collection<T> findAllSinceItemName(String itemName);

	public abstract Collection<T> findAllByItemNames(String... itemNames);
	
	public abstract T findByItemNameAndRevision(String itemName, Integer revision);
}
