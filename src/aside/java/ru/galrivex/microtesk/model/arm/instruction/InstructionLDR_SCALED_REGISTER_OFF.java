/*
 * Registers one scaled-register load instruction with the model and builds runnable calls for it.
 * InstructionBase gets the name, five parameter declarations and two situations on construction.
 * Builders from createCallBuilder reuse PARAMS. getCall fetches each argument by name and nests
 * them as LDR_SCALED_REGISTER_OFF inside instruction inside an InstructionCall.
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
import ru.galrivex.microtesk.model.arm.mode.REGISTER_SHIFT_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.LDR_SCALED_REGISTER_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDR_SCALED_REGISTER_OFF extends InstructionBase
{	

	public static final String NAME = "LDR_SCALED_REGISTER_OFF";
	/**
	 * Unlike the other load variants, the fourth parameter is a shift with
	 * REGISTER_SHIFT_IMMEDIATE info rather than an immediate offset. Names must match the
	 * getArgument keys in getCall.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[] {
		new ParamDecl("cond", Condition.INFO),
		new ParamDecl("src1", REG.INFO),
		new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
		new ParamDecl("shift", REGISTER_SHIFT_IMMEDIATE.INFO),
		new ParamDecl("Ubit", setU.INFO)
	};

	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO,
		ZeroSituation.INFO
	};

	public InstructionLDR_SCALED_REGISTER_OFF()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	/**
	 * Builder is inner, so each instance belongs to the instruction object that created it and
	 * shares its PARAMS.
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
			IAddressingMode shift = getArgument("shift");
			IAddressingMode ubit = getArgument("Ubit");
			// Only r is an AddressingModeImm and is unwrapped with access(). shift, like cond,
			// src1 and ubit, is passed as the mode object itself, in the order the
			// LDR_SCALED_REGISTER_OFF constructor takes.
			return new InstructionCall(
				Shared.__RESETTER,
				new instruction(
					new LDR_SCALED_REGISTER_OFF(
						cond,
						src1,
						r.access(),
						shift,
						ubit
						)));
		}
	}

	@Override
	public IInstructionCallBuilderEx createCallBuilder()
	{
		// Returns a new builder on each call.
		return new Builder();
	}
}
