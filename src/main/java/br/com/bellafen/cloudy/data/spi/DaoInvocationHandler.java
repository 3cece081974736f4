/*
 * Routes calls on a cglib proxy of a DAO interface to a JPA EntityManager, choosing the action by
 * method name alone and ignoring parameter types. Persist, merge, refresh, remove and lookup by
 * item name pass straight through. The query methods build a JPQL string over the entity class
 * given by the DAO's EntityClass annotation, which the constructor reads once, and bind positional
 * parameters.
 */
package br.com.bellafen.cloudy.data.spi;

import br.com.bellafen.cloudy.data.EntityClass;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import net.sf.cglib.proxy.InvocationHandler;

public class DaoInvocationHandler<K> implements InvocationHandler {
	private final Class<?> entityClazz;
	private final EntityManager entityManager;

	public DaoInvocationHandler(Class<K> daoClazz, EntityManager entityManager) {
		// If the DAO interface has no @EntityClass, getAnnotation returns null and this throws
		// NullPointerException.
		entityClazz = daoClazz.getAnnotation(EntityClass.class).value();
		this.entityManager = entityManager;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		switch (method.getName()) {
		case "persist": entityManager.persist(args[0]); return null;
		case "merge": return entityManager.merge(args[0]);
		case "refresh": entityManager.refresh(args[0]); return null;
		case "remove": entityManager.remove(args[0]); return null;
		case "findByItemName": return entityManager.find(entityClazz, args[0]);
		// A count query yields a single row, so its first element is the count.
		case "getCount": return list("count(e)", "").get(0);
		case "findAll": return list("e", "");
		case "findAllSinceItemName": return list("e", " where e.itemName > ?1", args[0]);
		// The argument is the varargs array, so it becomes a list bound to the in clause.
		case "findAllByItemNames": return list("e", " where e.itemName in ?1", Arrays.asList((Object[]) args[0]));
		// The whole args array is spread into the parameters: itemName binds to ?1 and revision to
		// ?2.
		case "findByItemNameAndRevision": return list("e", " where e.itemName = ?1 and e.revision = ?2", args).stream().findFirst().orElse(null);
		default: return method.invoke(this, args);
		}
	}

	private List<?> list(String select, String where, Object... values) {
		// The simple class name stands in for the JPQL entity name, for example "Note" in the
		// test.
		Query query = entityManager.createQuery("select " + select + " from " + entityClazz.getSimpleName() + " e" + where);
		for (int i = 0; i < values.length; i++) query.setParameter(i + 1, values[i]);
		return query.getResultList();
	}
}
