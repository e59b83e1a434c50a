/*
 * Registers one pre-indexed load instruction with the model and builds runnable calls for it. The
 * constructor hands the name, parameter declarations and situation list to InstructionBase. A
 * builder from createCallBuilder is keyed by the same PARAMS array. Its getCall pulls the five
 * arguments by name and nests them as LDR_IMMEDIATE_PRE_INDEXED inside instruction inside an
 * InstructionCall.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.LDR_IMMEDIATE_PRE_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDR_IMMEDIATE_PRE_INDEXED extends InstructionBase
{	

	public static final String NAME = "LDR_IMMEDIATE_PRE_INDEXED";
	/**
	 * Entry names here are the keys getCall uses with getArgument, so the two lists must stay in
	 * step, including the spelling Ubit.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[] {
		new ParamDecl("cond", Condition.INFO),
		new ParamDecl("src1", REG.INFO),
		new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
		new ParamDecl("offset", AddressingModeImm.INFO(Shared.Bit12)),
		new ParamDecl("Ubit", setU.INFO)
	};

	/**
	 * Two situations are offered for this instruction and passed to the base class alongside the
	 * parameters.
	 */
	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO,
		ZeroSituation.INFO
	};

	public InstructionLDR_IMMEDIATE_PRE_INDEXED()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	/**
	 * Builder shares the PARAMS array with the enclosing instruction, so both describe the same
	 * five parameters.
	 */
	private class Builder extends CallBuilderBase
	{
		public Builder()
		{
			super(PARAMS);		
		}

		@Override
		public IInstructionCall getCall() throws ConfigurationException
		{
			IAddressingMode cond = getArgument("cond");
			IAddressingMode src1 = getArgument("src1");
			IAddressingMode r = getArgument("r");
			IAddressingMode offset = getArgument("offset");
			IAddressingMode ubit = getArgument("Ubit");
			// r and offset are immediate modes and are read with access() before being passed;
			// cond, src1 and ubit are passed as mode objects. The order of arguments is fixed by
			// the LDR_IMMEDIATE_PRE_INDEXED constructor.
			return new InstructionCall(
				Shared.__RESETTER,
				new instruction(
					new LDR_IMMEDIATE_PRE_INDEXED(
						cond,
						src1,
						r.access(),
						offset.access(),
						ubit
						)));
		}
	}

	@Override
	public IInstructionCallBuilderEx createCallBuilder()
	{
		// Returns a new builder on every call.
		return new Builder();
	}
}
