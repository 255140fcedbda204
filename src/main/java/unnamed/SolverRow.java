package unnamed;

public class SolverRow implements LinearSystem.Listener {

	public SolverVariable variable = null;
	public float constant = 0;
	public boolean updated;
	public final VariableMap rowVariables;
	public boolean isSlack = false;

	public SolverRow(Cache cache) {
		rowVariables = new VariableMap(this, cache);
	}

	/**
	 * Sets the constant from the margin and adds the three variables,
	 * with signs flipped when the margin is negative.
	 */
	public SolverRow addSum(SolverVariable slack,
							SolverVariable newSlack, SolverVariable oldSlack,
							int margin) {
		boolean valueNegative = false;

		if (margin != 0) {
			if (margin < 0) {
				margin *= -1;
				valueNegative = true;
			}
			constant = margin;
		}

		if (!valueNegative) {
			rowVariables.add(slack, -1);
			rowVariables.add(newSlack, 1);
			rowVariables.add(oldSlack, 1);
		} else {
			rowVariables.add(slack, 1);
			rowVariables.add(newSlack, -1);
			rowVariables.add(oldSlack, -1);
		}

		return this;
	}

	/**
	 * Like {@link #addSum}, but the third variable is subtracted.
	 */
	public SolverRow addDifference(SolverVariable slack,
								  SolverVariable newSlack, SolverVariable oldSlack,
								  int margin) {
		boolean valueNegative = false;

		if (margin != 0) {
			if (margin < 0) {
				margin *= -1;
				valueNegative = true;
			}
			constant = margin;
		}

		if (!valueNegative) {
			rowVariables.add(slack, -1);
			rowVariables.add(newSlack, 1);
			rowVariables.add(oldSlack, -1);
		} else {
			rowVariables.add(slack, 1);
			rowVariables.add(newSlack, -1);
			rowVariables.add(oldSlack, 1);
		}
		return this;
	}

	/**
	 * converts current row to string representation for
	 * debugging
	 */
	public String toString() {
		String s = "";

		s += ((variable == null) ? "0" : variable);
		s += " = ";

		boolean addedElement = false;
		if (constant != 0) {
			s += constant;
			addedElement = true;
		}

		for (int i = 0, count = rowVariables.size; i < count; i++) {
			SolverVariable v = rowVariables.getVariable(i);
			if (v == null)
				continue;
			float amount = rowVariables.getValue(i);
			if (amount == 0)
				continue;

			String name = v.toString();

			if (!addedElement) {
				if (amount < 0) {
					s += "- ";
					amount *= -1;
				}
			} else {
				s += (amount > 0) ? " + " :" - ";
				amount = Math.abs(amount);
			}

			if (amount == 1) {
				s += name;
			} else {
				s += amount;
				s += " " + name;
			}

			addedElement = true;
		}

		if (!addedElement) {
			s += "0.0";
		}

		return s;
	}

	/**
	 * Adds a positive and a negative slack variable created by the system.
	 */
	public SolverRow addSlack(LinearSystem system, int max) {
		SolverVariable slack = system.createSlackVariable(max,"");
		rowVariables.add(slack, 1);

		// add another variable to row vars
		SolverVariable other = system.createSlackVariable(max,"");
		rowVariables.add(other, -1);
		return this;
	}

	/**
	 * Adds half of c and d, subtracts half of a and b, and sets the constant to -value.
	 */
	public SolverRow addCentering(SolverVariable a, SolverVariable b,
								  SolverVariable c, SolverVariable d, float value) {
		rowVariables.add(c, 0.5f);
		rowVariables.add(d, 0.5f);
		rowVariables.add(a, -0.5f);
		rowVariables.add(b, -0.5f);
		constant = -value;
		return this;
	}

	/**
	 * Adds b - a + value * (c - d).
	 */
	public SolverRow addRatio(SolverVariable a, SolverVariable b,
							  SolverVariable c, SolverVariable d, float value) {
		rowVariables.add(a, -1);
		rowVariables.add(b, 1);
		rowVariables.add(c, value);
		rowVariables.add(d, -value);
		return this;
	}

	/**
	 * Rewrites the row with respect to entering variable
	 * In other words, attempt to solve for the passed in variable
	 */
	public void pivot(SolverVariable variable) {
		if (this.variable != null) {
			rowVariables.add(this.variable, -1);
			this.variable = null;
		}
		final float amount = rowVariables.remove(variable, true) * -1;
		this.variable = variable;
		if (amount == 1) return;
		constant = constant / amount;

		// divide every remaining coefficient by the entering variable's amount
		final float[] A = rowVariables.values;
		final int ROW = rowVariables.head;
		int count = 0;
		for(int i = ROW; i != -1; count++) {
			if (count >= rowVariables.size) {
				break;
			}
			A[i] /= amount;
			i = rowVariables.next[i];
		}

	}

	/**
	 * Adds the variable weighted by its type.
	 */
	@Override
	public void variableUpdated(SolverVariable variable) {

		float amount = 1;

		switch (variable.type) {
			case 1:
				amount = 1f;
				break;
			case 2:
				amount = 1000f;
				break;
			case 3:
				amount = 1000 * 1000f;
				break;
			case 4:
				amount = 1000 * 1000 * 1000f;
				break;
			case 5:
				amount = 1000 * 1000 * 1000 * 1000f;
				break;
			default:
				amount = 1f;
		}

		rowVariables.add(variable, amount);

	}

}
