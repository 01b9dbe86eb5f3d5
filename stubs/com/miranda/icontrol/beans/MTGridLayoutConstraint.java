package com.miranda.icontrol.beans;

/**
 * Stand-in for the control panel host's grid constraint: the first row and column of a component
 * and how many rows and columns it spans.
 */
public class MTGridLayoutConstraint {
	final int row;
	final int column;
	final int rows;
	final int columns;

	public MTGridLayoutConstraint(int row, int column, int rows, int columns) {
		this.row = row;
		this.column = column;
		this.rows = rows;
		this.columns = columns;
	}
}
