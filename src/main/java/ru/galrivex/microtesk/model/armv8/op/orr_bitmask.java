/*
 * Models 64-bit ORR with a bitmask immediate on REG operands. init writes sf_53 = 1 and opc_53 = 1
 * into the shared TempVars and runs DecodeBitMasks' init on N, imms and immr. syntax, image and
 * action each call init first, because they then read sf_53, opc_53 and wmask back from those
 * temporaries. action runs LogicalGeneral, takes its result from logicalGeneralValue and stores it
 * into rd unless rd's index is 31.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Logical OR with a bitmask immediate, using REG operands. init fixes sf_53 to 1 and opc_53 to 1.
 */
public final class orr_bitmask extends IsaPrimitive 
{	
	/**
	 * Factory behind INFO, with five arguments in constructor order. Unlike the register-form ops
	 * it adds no "#root" shortcut, so it only builds a bare orr_bitmask.
	 */
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info() 
		{ 
			super(IsaPrimitiveKind.OP, "orr_bitmask", orr_bitmask.class, null); 
			
			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("N", TypeDefs.BIT);
			addArgument("imms", Type.CARD(6));
			addArgument("immr", Type.CARD(6));
		}
	
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG rd = (REG) getArgument("rd", args);
			final REG rn = (REG) getArgument("rn", args);
			final Immediate N = (Immediate) getArgument("N", args);
			final Immediate imms = (Immediate) getArgument("imms", args);
			final Immediate immr = (Immediate) getArgument("immr", args);
			return new orr_bitmask(rd, rn, N, imms, immr);
		}
	}
	
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	public final REG rd;
	public final REG rn;
	public final Immediate N;
	public final Immediate imms;
	public final Immediate immr;

	/**
	 * Stores each operand as a typed field and registers it under the name the factory declares.
	 */
	public orr_bitmask(REG rd, 
			REG rn, 
			Immediate N, 
			Immediate imms, 
			Immediate immr)
	{
		modifier = Primitive.Modifier.NORMAL;
		
		this.rd = rd;
		this.rn = rn;
		this.N = N;
		this.imms = imms;
		this.immr = immr;
		
		addArgument("rd", rd);
		addArgument("rn", rn);
		addArgument("N", N);
		addArgument("imms", imms);
		addArgument("immr", immr);
	}
	
	
	/**
	 * Values written here live in the shared TempVars, where another primitive can overwrite them;
	 * orr_bitmask_32n, for example, stores 0 into the same sf_53. This is why each method below
	 * runs init immediately before reading them.
	 */
	@Override
	public void init(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
		vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
		vars.opc_53.access().store(Data.valueOf(Type.CARD(2), 1));
		
		// The fourth argument is a constant 1, the same as in orr_bitmask_32n.
		new DecodeBitMasks(N, 
				imms, 
				immr, 
				new Immediate(Data.valueOf(TypeDefs.BIT, 1))) .init(vars);
		
		
	}
	
	@Override
	public String syntax(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
		init(vars);
		
		// An rd index of 31 prints through sp, given sf_53, instead of rd.text. The immediate
		// prints through lsx from sf_53 and wmask as left by init.
		return String.format("orr %s, %s, %s"
				, rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? new sp(new Immediate(vars.sf_53.access())).text(vars) : rd.text(vars)
				, rn.text(vars)
				, new lsx(new Immediate(vars.sf_53.access()), 
						new Immediate(vars.wmask.access())) .text(vars)
				);
		
	}
	@Override
	public String image(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		init(vars);
		// lix renders sf_53, N, imms, immr and opc_53 into a 22-character field, followed by 5 for
		// rn and 5 for rd. That makes 32 in total when every field fills its width.
		return String.format("%22s%5s%5s"
				, new lix(new Immediate(vars.sf_53.access()), N, imms, immr, new Immediate(vars.opc_53.access())) .image(vars) 
				, rn.image(vars) 
				, rd.image(vars)
				);
		
	}

	@Override
	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = (PE) procElem;
		final TempVars vars = (TempVars) tempVars;
		
		init(vars);
		
		if ( vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && 
				!N.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) )
			new ReservedValue() .execute(pe, vars);
		
		// rn is passed both as its index and as its current value. The result comes back in
		// logicalGeneralValue, so this call must come before the store below.
		new LogicalGeneral(new Immediate(rd.i.access()), 
				new Immediate(rn.i.access()), 
				new Immediate(rn.access(pe, vars)), 
				new Immediate(vars.wmask.access()), 
				new Immediate(vars.opc_53.access()), 
				new Immediate(vars.sf_53.access())) .execute(pe, vars);
		
		// Index 31 skips the write entirely, leaving rd unchanged in that case.
		if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ) {
			// The full result is stored with no truncation, whereas orr_bitmask_32n keeps only
			// bits 31..0.
			rd.access(pe, vars).store(vars.logicalGeneralValue.access().load());
			if ( vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) 
				pe.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
		}
	}
	

	@Override
	public void decode(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
	}
}
