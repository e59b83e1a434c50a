/*
 * Registers one post-indexed register load instruction with the model and builds runnable calls
 * for it. InstructionBase receives the name, five parameter declarations and two situations at
 * construction. Builders from createCallBuilder share PARAMS. Their getCall looks up each argument
 * by name and nests the values as LDR_REGISTER_POST_INDEXED inside instruction inside an
 * InstructionCall with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.LDR_REGISTER_POST_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDR_REGISTER_POST_INDEXED extends InstructionBase
{	

	public static final String NAME = "LDR_REGISTER_POST_INDEXED";
	/**
	 * Here both r and offset are AddressingModeImm over Shared.index. The names are the lookup
	 * keys used in getCall, so they must match exactly, including Ubit.
	 */
	public static final ParamDecl[] PARAMS = new ParamDecl[] {
		new ParamDecl("cond", Condition.INFO),
		new ParamDecl("src1", REG.INFO),
		new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
		new ParamDecl("offset", AddressingModeImm.INFO(Shared.index)),
		new ParamDecl("Ubit", setU.INFO)
	};

	public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
		_Random.INFO,
		ZeroSituation.INFO
	};

	public InstructionLDR_REGISTER_POST_INDEXED()
	{
		super(NAME, PARAMS, SITUATIONS);
	}

	/**
	 * Builder is inner, so it can only be created from an instance of this instruction, as
	 * createCallBuilder does.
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
			// r and offset both have the same mode type and are unwrapped with access(), so their
			// positions must be kept right by hand. cond, src1 and ubit are passed as mode
			// objects.
			return new InstructionCall(
				Shared.__RESETTER,
				new instruction(
					new LDR_REGISTER_POST_INDEXED(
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
		// A fresh builder is returned for each request.
		return new Builder();
	}
}
