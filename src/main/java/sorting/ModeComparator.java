package sorting;

import es.renlarel.json.configuration.billing.JSONAnuncio;

import java.util.Comparator;

/**
 * Comparator picked by mode. Mode 1 orders ad units by priority, highest first, so the waterfall
 * starts with the most valued code (priority 0 is the minimum). Entries of equal priority keep
 * their order.
 */
public class ModeComparator implements Comparator<Object> {

	private final int mode;

	public ModeComparator(int mode) {
		this.mode = mode;
	}

	@Override
	public int compare(Object o1, Object o2) {
		switch (mode) {
			case 1:
				return Integer.compare(((JSONAnuncio) o2).getPriority(), ((JSONAnuncio) o1).getPriority());
			default:
				return 0;
		}
	}
}
