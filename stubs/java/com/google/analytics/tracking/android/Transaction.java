// Stand-in for Google Analytics v2 (an analytics service, not served): a purchase and its items.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

public class Transaction {
	public final String id;
	public final long total;
	public final List<Item> items = new ArrayList<Item>();

	Transaction(String id, long total) {
		this.id = id;
		this.total = total;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public static class Builder {
		private final String id;
		private final long total;

		public Builder(String id, long total) {
			this.id = id;
			this.total = total;
		}

		public Transaction build() {
			return new Transaction(id, total);
		}
	}

	public static class Item {
		public final String sku;
		public final String name;
		public final long price;
		public final long quantity;
		public final String category;

		Item(Builder builder) {
			sku = builder.sku;
			name = builder.name;
			price = builder.price;
			quantity = builder.quantity;
			category = builder.category;
		}

		public static class Builder {
			private final String sku;
			private final String name;
			private final long price;
			private final long quantity;
			private String category;

			public Builder(String sku, String name, long price, long quantity) {
				this.sku = sku;
				this.name = name;
				this.price = price;
				this.quantity = quantity;
			}

			public Builder setProductCategory(String category) {
				this.category = category;
				return this;
			}

			public Item build() {
				return new Item(this);
			}
		}
	}
}
