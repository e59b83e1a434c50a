/*
 * Raises the exception taken when an Advanced SIMD or floating-point access traps. The exception
 * is delivered either at level 2 or at the requested target level. Info declares the single
 * target_el argument and rebuilds the op from an argument map. action saves the PC as the return
 * address and calls IsSecure, ExceptionSyndrome and TakeException in turn. These calls pass
 * results to each other through fields of the shared TempVars, so the order of the calls matters.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class AdvSIMDFPAccessTrap extends IsaPrimitive
{
	/**
	 * Describes the op to the model as a single 2-bit unsigned argument named target_el; create
	 * reads that argument back by name and casts it to Immediate, so anything else stored under
	 * that name raises ClassCastException.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd
	{
		Info()
		{
			super(IsaPrimitiveKind.OP, "AdvSIMDFPAccessTrap", AdvSIMDFPAccessTrap.class, null);

			addArgument("target_el", Type.CARD(2));
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args)
		{
			final Immediate target_el = (Immediate) getArgument("target_el", args);
			return new AdvSIMDFPAccessTrap(target_el);
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();

	public final Immediate target_el;
		
	/**
	 * Registers target_el under the same name that Info declares, so lookups by name match either
	 * way.
	 */
	public AdvSIMDFPAccessTrap(Immediate target_el)
	{
		this.modifier = Primitive.Modifier.INTERNAL;
		this.target_el = target_el;
		addArgument("target_el", target_el);
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars)
	{
		final PE pe = (PE) procElem;
		final TempVars     vars = (TempVars) tempVars;
		// The return address is captured from PC before any nested op runs, and the vector offset
		// is zero on both branches.
		vars.preferred_exception_return.access().store(pe.PC.access().load());
		vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0L));
		// IsSecure leaves its answer in vars.isSecureValue, which the next line reads, so it must
		// run first.
		new IsSecure().execute(pe, vars);
		// All four conditions must hold: for example, target_el 1, HaveEL_EL2 1, isSecureValue 0
		// and HCR_EL2_TGE 1 give route_to_el2 = 1, while the same values with isSecureValue 1 give
		// 0.
		vars.route_to_el2.access().store(target_el.access().load().equals(Data.valueOf(Type.CARD(2), 1L)) && pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1L)) && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0L)) && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1L)) ? Data.valueOf(TypeDefs.BIT, 1L) : Data.valueOf(TypeDefs.BIT, 0L));
		if (vars.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1L)))
		{
			new ExceptionSyndrome(new Immediate(Data.valueOf(TypeDefs.Exception, 0L))).execute(pe, vars);
			// ExceptionSyndrome returns its record through vars.exceptionSyndromeValue, which is
			// copied here before the next op can reuse it.
			vars.exception_to_raise.access().store(vars.exceptionSyndromeValue.access().load());
			new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 2L)), new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access())).execute(pe, vars);
		}
		else
		{
			new ExceptionSyndrome(new Immediate(Data.valueOf(TypeDefs.Exception, 6L))).execute(pe, vars);
			vars.exception_to_raise.access().store(vars.exceptionSyndromeValue.access().load());
			// Writes 30 into bits 29..25 of the record; this must follow the store above, or that
			// store would replace it.
			vars.exception_to_raise.access().bitField(29,25).store(Data.valueOf(Type.CARD(5), 30L));
			new TakeException(target_el, new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access())).execute(pe, vars);
		}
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
