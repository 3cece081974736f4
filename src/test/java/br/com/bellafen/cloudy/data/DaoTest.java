/*
 * Opens a Hibernate session for a minimal Note entity and persists one note through a directly
 * constructed DaoProvider. It then queries through a Guice-bound provider, with the same session
 * bound as the EntityManager.
 */
package br.com.bellafen.cloudy.data;

import br.com.bellafen.cloudy.data.util.DaoProvider;
import com.google.inject.Guice;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import org.hibernate.cfg.Configuration;

public class DaoTest {
	@Entity(name = "Note")
	static class Note extends SDBEntity {}

	@EntityClass(Note.class)
	public interface NoteDao extends Dao<Note> {}

	public void testDao() {
		EntityManager em = new Configuration().addAnnotatedClass(Note.class).buildSessionFactory().openSession();
		em.getTransaction().begin();
		Note note = new Note();
		note.itemName = "a";
		new DaoProvider<>(NoteDao.class, em).get().persist(note);
		// Only "a" was persisted, so querying for "a" and "b" must return exactly one note.
		assert Guice.createInjector(b -> b.bind(EntityManager.class).toInstance(em),
				b -> b.bind(NoteDao.class).toProvider(new DaoProvider<>(NoteDao.class))).getInstance(NoteDao.class).findAllByItemNames("a", "b").size() == 1;
	}
}
