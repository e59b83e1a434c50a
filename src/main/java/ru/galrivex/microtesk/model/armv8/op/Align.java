/*
 * Rounds an address down to a multiple of size_op by dividing and then multiplying, and leaves the
 * result in the shared vars.alignedValue for the caller to read after execute. Info declares the
 * two arguments and rebuilds the op from a name-to-primitive map.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class Align extends IsaPrimitive
{
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "Align", Align.class, null);

			addArgument("address", TypeDefs.DWORD);
			addArgument("size_op", TypeDefs.BYTE);
		}

		/**
		 * Each argument is fetched by the name Info declared and cast to Immediate; a primitive of
		 * another kind under either name raises ClassCastException.
		 */
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate address = (Immediate) getArgument("address", args);
			final Immediate size_op = (Immediate) getArgument("size_op", args);
			return new Align(address, size_op);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate address;
	public final Immediate size_op;
		
	public Align(Immediate address, Immediate size_op)
	{
		this.modifier = Primitive.Modifier.INTERNAL;
		this.address = address;
		this.size_op = size_op;
		addArgument("address", address);
		addArgument("size_op", size_op);
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE) procElem;
		final TempVars     vars = (TempVars) tempVars;
		// size_op is zero-extended to 64 bits so that divide and multiply work on DWORD operands.
		// The quotient drops any remainder, so the address is rounded down. For example, address
		// 0x1007 with size_op 8 gives 0x1007 / 8 = 0x200, and 0x200 * 8 = 0x1000. An address that
		// is already a multiple, such as 0x1000, comes back unchanged.
		vars.alignedValue.access().store(Data.zeroExtend(TypeDefs.DWORD, size_op.access().load()).multiply(address.access().load().divide(Data.zeroExtend(TypeDefs.DWORD, size_op.access().load()))));
	}
	
	@Override
	public void init(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars     vars = (TempVars) tempVars;
	}

	public void decode(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars     vars = (TempVars) tempVars;
	}
}
