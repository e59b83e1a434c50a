/*
 * Builds a fault status code from a fault type and a 2-bit level and stores it through bits 5:0 of
 * the shared encodeLDFSCValue. The level is written first into bits 1:0. An if-chain on ftype then
 * either sets only bits 5:2, which keeps the level, or stores a complete 6-bit constant that
 * replaces it. Two fault values also run ReservedValue when the level is 0, and an ftype that
 * matches no branch runs Unreachable. Each of these paths emits an Execution.trace tag first.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class EncodeLDFSC extends IsaPrimitive
{
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "EncodeLDFSC", EncodeLDFSC.class, null);
			addArgument("ftype", TypeDefs.Fault);
			// The arguments are a Fault-typed immediate and a CARD(2) level, and create passes
			// them to the constructor in the order ftype, level.
			addArgument("level", Type.CARD(2));
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> __args__)
		{
			final Immediate ftype = (Immediate) getArgument("ftype", __args__);
			final Immediate level = (Immediate) getArgument("level", __args__);
			return new EncodeLDFSC(ftype, level);
		}
	}
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	public final Immediate ftype;
	public final Immediate level;

	public EncodeLDFSC(Immediate ftype, Immediate level)
	{
		super();
		modifier = Primitive.Modifier.INTERNAL;
		this.ftype = ftype;
		this.level = level;
		addArgument("ftype", ftype);
		addArgument("level", level);
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;

		// Bits 1:0 carry the lookup level; fault kinds that store the full code overwrite them
		vars.encodeLDFSCValue.access().bitField(1, 0).store(level.access().bitField(1, 0).load());
		// Branches that write only bits 5:2 keep the level, so ftype 7 with level 2 yields
		// 0b000010.
		if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 7)))
			vars.encodeLDFSCValue.access().bitField(5, 2).store(Data.valueOf(Type.CARD(4), 0));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 1))) {
			vars.encodeLDFSCValue.access().bitField(5, 2).store(Data.valueOf(Type.CARD(4), 2));
			// The field is written before the level-0 check, so ReservedValue runs while
			// encodeLDFSCValue already holds 2 in bits 5:2 and 0 in bits 1:0.
			if (level.access().load().equals(Data.valueOf(Type.CARD(2), 0)))
				{Execution.trace("EncodeLDFSC:0"); new ReservedValue().execute(pe, vars);}
		}
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 5))) {
			// Like the branch for 1, this branch keeps the level. With level 1 the result is 3 in
			// bits 5:2 and 1 in bits 1:0, which is 13.
			vars.encodeLDFSCValue.access().bitField(5, 2).store(Data.valueOf(Type.CARD(4), 3));
			if (level.access().load().equals(Data.valueOf(Type.CARD(2), 0)))
				{Execution.trace("EncodeLDFSC:1"); new ReservedValue().execute(pe, vars);}
		}
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 6)))
			vars.encodeLDFSCValue.access().bitField(5, 2).store(Data.valueOf(Type.CARD(4), 1));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 8)))
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 16));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 9)))
			vars.encodeLDFSCValue.access().bitField(5, 2).store(Data.valueOf(Type.CARD(4), 5));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 10)))
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 24));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 11)))
			vars.encodeLDFSCValue.access().bitField(5, 2).store(Data.valueOf(Type.CARD(4), 7));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 12)))
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 25));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 13)))
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 17));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 2))) {
			// Whole-value stores such as this one also replace the level bits. 33 is 0b100001
			// whatever level was passed, and the same holds for every other constant stored into
			// the full value.
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 33));
		}
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 14)))
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 34));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 15)))
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 48));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 16)))
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 52));
		else if (ftype.access().load().equals(Data.valueOf(TypeDefs.Fault, 17)))
			vars.encodeLDFSCValue.access().store(Data.valueOf(Type.CARD(6), 53));
		else
			{Execution.trace("EncodeLDFSC:2"); new Unreachable().execute(pe, vars);}
	}

	@Override
	public void init(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}

	public void decode(TemporaryVariables tempVars)
	{
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}
}
