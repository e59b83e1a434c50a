/*
 * Models the 32-bit AND with a bitmask immediate, whose argument list has no N field. All
 * behaviour is delegated: syntax, image and action each build an and_bitmask_32n from the same
 * registers, imms and immr, with N fixed to the single bit 0, and return or execute that object's
 * result. init keeps no state of its own; and_bitmask_32n sets up the shared temporaries in its
 * own init.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class and_bitmask_32 extends IsaPrimitive 
{	
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info() 
		{ 
			super(IsaPrimitiveKind.OP, "and_bitmask_32", and_bitmask_32.class, null); 
			
			// Registers use the REG_32 mode, so rd and rn are the 32-bit views and are passed
			// unchanged to the delegate.
			addArgument("rd", REG_32.INFO);
			addArgument("rn", REG_32.INFO);
			addArgument("imms", Type.CARD(6));
			addArgument("immr", Type.CARD(6));
		}
	
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG_32 rd = (REG_32) getArgument("rd", args);
			final REG_32 rn = (REG_32) getArgument("rn", args);
			final Immediate imms = (Immediate) getArgument("imms", args);
			final Immediate immr = (Immediate) getArgument("immr", args);
			return new and_bitmask_32(rd, rn, imms, immr);
		}
	}
	
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	public final REG_32 rd;
	public final REG_32 rn;
	public final Immediate imms;
	public final Immediate immr;

	public and_bitmask_32(REG_32 rd, 
			REG_32 rn, 
			Immediate imms, 
			Immediate immr)
	{
		modifier = Primitive.Modifier.NORMAL;
		
		this.rd = rd;
		this.rn = rn;
		this.imms = imms;
		this.immr = immr;
		
		addArgument("rd", rd);
		addArgument("rn", rn);
		addArgument("imms", imms);
		addArgument("immr", immr);
	}
	
	
	@Override
	public void init(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
	}
	
	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
		init(vars);
		
		// Because N is fixed to 0, the delegate's test for sf_53 = 0 with a nonzero N never raises
		// ReservedValue on this path.
		return String.format("%s"
				, new and_bitmask_32n(rd, rn, new Immediate(Data.valueOf(TypeDefs.BIT, 0)), imms, immr) .text(vars)
				);
		
	}
	@Override
	public String image(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// A fresh delegate is built on every call, so this class holds no state beyond its four
		// final fields.
		return String.format("%s"
				, new and_bitmask_32n(rd, rn, new Immediate(Data.valueOf(TypeDefs.BIT, 0)), imms, immr) .image(vars)
				);
		
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		
		init(vars);
		
		// Execution writes rd through the delegate, which also clears bits 63..32 of the matching
		// X register.
		new and_bitmask_32n(rd, rn, new Immediate(Data.valueOf(TypeDefs.BIT, 0)), imms, immr) .execute(pe, vars);
	}
	

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}
}
