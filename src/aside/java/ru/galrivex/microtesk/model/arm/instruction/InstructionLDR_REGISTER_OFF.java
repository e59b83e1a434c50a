/*
 * Registers one register-offset load instruction with the model and builds runnable calls for it.
 * The name, parameter declarations and situations go to InstructionBase at construction.
 * createCallBuilder gives out builders keyed by the same parameters. getCall reads the arguments
 * by name and wraps them as LDR_REGISTER_OFF, then instruction, then InstructionCall.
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
import ru.galrivex.microtesk.model.arm.op.LDR_REGISTER_OFF;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDR_REGISTER_OFF extends InstructionBase
{	

	public static final String NAME = "LDR_REGISTER_OFF";
	/**
	 * The declaration order here differs from the other load variants: offset, then Ubit, then r.
	 * Both offset and r use AddressingModeImm with Shared.index. Names must match the getArgument
	 * strings in getCall.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[] {
		new ParamDecl("cond", Condition.INFO),
		new ParamDecl("src1", REG.INFO),
		new ParamDecl("offset", AddressingModeImm.INFO(Shared.index)),
		new ParamDecl("Ubit", setU.INFO),
		new ParamDecl("r", AddressingModeImm.INFO(Shared.index))
	};

	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO,
		ZeroSituation.INFO
	};

	public InstructionLDR_REGISTER_OFF()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	/**
	 * Builder is an inner class tied to this instruction and constructed with the same PARAMS.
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
			IAddressingMode offset = getArgument("offset");
			IAddressingMode ubit = getArgument("Ubit");
			IAddressingMode r = getArgument("r");
			// Arguments go to LDR_REGISTER_OFF in the order offset, ubit, r, which matches PARAMS
			// here. Swapping r and offset would still compile, since both are plain access()
			// results.
			return new InstructionCall(
				Shared.__RESETTER,
				new instruction(
					new LDR_REGISTER_OFF(
						cond,
						src1,
						offset.access(),
						ubit,
						r.access()
						)));
		}
	}

	@Override
	public IInstructionCallBuilderEx createCallBuilder()
	{
		// Returns a new builder each time.
		return new Builder();
	}
}
