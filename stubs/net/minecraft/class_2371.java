// Stand-in for Minecraft 1.19.2 util.collection.DefaultedList (not served here): a fixed-size list with a default, or a growable one.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E initialElement;

	protected class_2371(List<E> delegate, E initialElement) {
		this.delegate = delegate;
		this.initialElement = initialElement;
	}

	public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }

	@SuppressWarnings("unchecked")
	public static <E> class_2371<E> method_10213(int size, E defaultValue) {
		Object[] objects = new Object[size];
		Arrays.fill(objects, defaultValue);
		return new class_2371<>((List<E>) Arrays.asList(objects), defaultValue);
	}

	@SafeVarargs
	public static <E> class_2371<E> method_10212(E defaultValue, E... values) { return new class_2371<>(Arrays.asList(values), defaultValue); }

	@Override
	public E get(int index) { return delegate.get(index); }

	/**
	 * Null elements are accepted here, while Minecraft's DefaultedList rejects null in set, in add
	 * and as the fill value of its sized factory.
	 */
	@Override
	public E set(int index, E element) { return delegate.set(index, element); }

	@Override
	public void add(int index, E element) { delegate.add(index, element); }

	@Override
	public E remove(int index) { return delegate.remove(index); }

	@Override
	public int size() { return delegate.size(); }

	@Override
	public void clear() {
		if (initialElement == null) super.clear();
		else for (int i = 0; i < size(); i++) set(i, initialElement);
	}
}
