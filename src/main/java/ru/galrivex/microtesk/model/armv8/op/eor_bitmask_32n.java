/*
 * Models the 32-bit exclusive OR of a REG_32 register with a bitmask immediate. init stores sf_53
 * = 0 and opc_53 = 2 in the shared TempVars and runs DecodeBitMasks on N, imms and immr to fill
 * wmask. syntax, image and action each call init before reading those fields. action executes
 * ReservedValue when N is non-zero, widens rn for LogicalGeneral, narrows the result back to 32
 * bits for rd and clears the upper half of the matching X register.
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

/**
 * 32-bit form of exclusive OR with a bitmask immediate, using REG_32 operands. N is passed in, so
 * the reserved-value check can fire.
 */
public final class eor_bitmask_32n extends IsaPrimitive 
{	
	private final static class Info extends IsaPrimitiveInfoAnd
	{
		Info() 
		{ 
			// Unlike eor_bitmask_32, this op registers N as an argument, so a caller can pass 1
			// and reach the reserved-value path in action.
			super(IsaPrimitiveKind.OP, "eor_bitmask_32n", eor_bitmask_32n.class, null); 
			
			addArgument("rd", REG_32.INFO);
			addArgument("rn", REG_32.INFO);
			addArgument("N", TypeDefs.BIT);
			addArgument("imms", Type.CARD(6));
			addArgument("immr", Type.CARD(6));
		}
	
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final REG_32 rd = (REG_32) getArgument("rd", args);
			final REG_32 rn = (REG_32) getArgument("rn", args);
			final Immediate N = (Immediate) getArgument("N", args);
			final Immediate imms = (Immediate) getArgument("imms", args);
			final Immediate immr = (Immediate) getArgument("immr", args);
			return new eor_bitmask_32n(rd, rn, N, imms, immr);
		}
	}
	
	public final static IsaPrimitiveInfoAnd INFO = new Info();
	
	public final REG_32 rd;
	public final REG_32 rn;
	public final Immediate N;
	public final Immediate imms;
	public final Immediate immr;

	public eor_bitmask_32n(REG_32 rd, 
			REG_32 rn, 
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
	
	
	@Override
	public void init(TemporaryVariables tempVars)
	{
		@SuppressWarnings("unused")
		final PE pe = null;
		final TempVars vars = (TempVars) tempVars;
		
		
		// sf_53 = 0 selects the 32-bit form for DecodeBitMasks, lix, sp, lsx and LogicalGeneral.
		// opc_53 = 2 selects the operation passed to LogicalGeneral.
		vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
		vars.opc_53.access().store(Data.valueOf(Type.CARD(2), 2));
		
		// Runs only after sf_53 is stored, so the mask is decoded for the 32-bit form rather than
		// for whatever mode the previous op left. The fourth argument is fixed at 1.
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
		
		// At rd index 31 the destination prints through sp with sf_53 = 0 instead of rd.text. The
		// mask is printed by lsx from the wmask that init just decoded.
		return String.format("eor %s, %s, %s"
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
		// lix gives 22 characters from sf_53, N, imms, immr and opc_53, and rn and rd add 5 each,
		// for 32. Because N is passed into lix, an N of 1 also shows in the encoding.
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
		
		// With sf_53 now 0, this condition holds exactly when N is 1. No return follows, so
		// LogicalGeneral still runs unless ReservedValue itself ends execution.
		if ( vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && 
				!N.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) )
			new ReservedValue() .execute(pe, vars);
		
		// rn is zero-extended to DWORD, so 0x80000000 enters LogicalGeneral as 0x0000000080000000
		// and not sign-extended.
		new LogicalGeneral(new Immediate(rd.i.access()), 
				new Immediate(rn.i.access()), 
				new Immediate(Data.zeroExtend(TypeDefs.DWORD, rn.access(pe, vars).load())), 
				new Immediate(vars.wmask.access()), 
				new Immediate(vars.opc_53.access()), 
				new Immediate(vars.sf_53.access())) .execute(pe, vars);
		
		if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ) {
			// Only bits 31..0 of logicalGeneralValue are cast to CARD(32) for rd, so
			// 0x123456789ABCDEF0 stores 0x9ABCDEF0. The clear of bits 63..32 in X at the same
			// index then runs while sf_53 still holds 0, leaving that X register equal to the
			// zero-extended 32-bit result.
			rd.access(pe, vars) .store(Data.cast(Type.CARD(32), vars.logicalGeneralValue.access().load().bitField(31, 0)));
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
