/*
 * Abstract JPA mapped superclass giving entities a string item-name identifier and a revision.
 */
package br.com.bellafen.cloudy.data;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class SDBEntity {
	@Id
	protected String itemName;
	protected Integer revision;
}
