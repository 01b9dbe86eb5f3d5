package com.miranda.icontrol.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the control panel host's grid layout: an even grid over the container, each
 * component placed on the cells its MTGridLayoutConstraint names.
 */
public class MTGridLayout implements LayoutManager2 {
	private final int rows;
	private final int columns;
	private final Map<Component, MTGridLayoutConstraint> constraints = new HashMap<>();

	public MTGridLayout(int rows, int columns) {
		this.rows = rows;
		this.columns = columns;
	}

	@Override
	public void addLayoutComponent(Component component, Object constraint) {
		constraints.put(component, (MTGridLayoutConstraint) constraint);
	}

	@Override
	public void addLayoutComponent(String name, Component component) {
	}

	@Override
	public void removeLayoutComponent(Component component) {
		constraints.remove(component);
	}

	@Override
	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		int width = parent.getWidth() - insets.left - insets.right;
		int height = parent.getHeight() - insets.top - insets.bottom;
		constraints.forEach((component, c) -> {
			int x = insets.left + c.column * width / columns;
			int y = insets.top + c.row * height / rows;
			component.setBounds(x, y, insets.left + (c.column + c.columns) * width / columns - x,
					insets.top + (c.row + c.rows) * height / rows - y);
		});
	}

	/** The smallest grid in which every component gets its preferred size. */
	@Override
	public Dimension preferredLayoutSize(Container parent) {
		Dimension size = new Dimension();
		constraints.forEach((component, c) -> {
			Dimension preferred = component.getPreferredSize();
			size.width = Math.max(size.width, preferred.width * columns / c.columns);
			size.height = Math.max(size.height, preferred.height * rows / c.rows);
		});
		Insets insets = parent.getInsets();
		size.width += insets.left + insets.right;
		size.height += insets.top + insets.bottom;
		return size;
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	@Override
	public Dimension maximumLayoutSize(Container parent) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	@Override
	public float getLayoutAlignmentX(Container parent) {
		return 0.5f;
	}

	@Override
	public float getLayoutAlignmentY(Container parent) {
		return 0.5f;
	}

	@Override
	public void invalidateLayout(Container parent) {
	}
}
