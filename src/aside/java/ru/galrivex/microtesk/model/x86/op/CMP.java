/*
 * Groups ten CMP operand forms under the single name "CMP" through one InfoOrRule. The private
 * constructor blocks instantiation, so callers use only NAME and INFO.
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class CMP extends Operation {
	public static final String NAME = "CMP";

	private CMP() {}

	public static final Operation.IInfo INFO = new Operation.InfoOrRule(NAME,
			new Operation.IInfo[] {
			CMP_M8R8.INFO,
			CMP_R8R8.INFO,
			CMP_R8M8.INFO,
			CMP_R8IMM8.INFO,
			CMP_M8IMM8.INFO,
			CMP_R16R16.INFO,
			CMP_R16M16.INFO,
			CMP_R16IMM16.INFO,
			CMP_M16IMM16.INFO,
			CMP_M16R16.INFO});
}
