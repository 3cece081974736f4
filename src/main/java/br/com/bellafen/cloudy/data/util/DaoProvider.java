/*
 * Guice provider that builds each DAO as a dynamic proxy of the DAO interface, sending its calls
 * to a DaoInvocationHandler with the entity manager.
 */
package br.com.bellafen.cloudy.data.util;

import br.com.bellafen.cloudy.data.spi.DaoInvocationHandler;

import com.google.inject.Inject;
import com.google.inject.Provider;

import javax.persistence.EntityManager;

import net.sf.cglib.proxy.Proxy;

public class DaoProvider<K> implements Provider<K> {
	private final Class<K> daoClazz;
	/**
	 * Set by Guice field injection when the one-argument constructor is used, so get must run
	 * after injection.
	 */
	@Inject
	private EntityManager entityManager;

	public DaoProvider(Class<K> daoClazz, EntityManager entityManager) {
		this(daoClazz);
		this.entityManager = entityManager;
	}
	
	public DaoProvider(Class<K> daoClazz) {
		this.daoClazz = daoClazz;
	}

	@SuppressWarnings("unchecked")
	public K get() {
		// Makes a new proxy on every call, implementing only daoClazz.
		return (K) Proxy.newProxyInstance(daoClazz.getClassLoader(),
				new Class[] { daoClazz }, new DaoInvocationHandler<K>(
						daoClazz, entityManager));
	}	
}
