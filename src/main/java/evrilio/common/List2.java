package evrilio.common;

import java.util.List;
import java.util.function.Predicate;

/**
 * Liste que l'on peut filtrer et qui donne son premier element.
 */
public interface List2<T> extends List<T>, Sequence<T>
{
  // les elements qui verifient le predicat, dans leur ordre
  List2<T> filter(Predicate<? super T> predicate);

  // le premier element (NoSuchElementException si la liste est vide)
  @Override
  T getFirst();
}
