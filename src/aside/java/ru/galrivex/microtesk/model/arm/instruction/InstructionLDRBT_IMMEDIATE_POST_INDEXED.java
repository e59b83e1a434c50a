/*
 * Describes the post-indexed immediate form of LDRBT and builds calls to it. Builder reads five
 * named arguments and treats them by kind. cond, src1 and Ubit are mode objects passed as they
 * are. r and offset are immediates declared with AddressingModeImm and passed as the values from
 * access(). The resulting operation is nested in an instruction operation and returned inside an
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
import ru.galrivex.microtesk.model.arm.op.LDRBT_IMMEDIATE_POST_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionLDRBT_IMMEDIATE_POST_INDEXED extends InstructionBase
{
    public final static String NAME = "LDRBT_IMMEDIATE_POST_INDEXED";
    /**
     * Two register-like slots appear: src1 is a REG mode object, while r is a bare immediate of
     * the Shared.index type. offset is an immediate of the Shared.Bit12 type.
     */
    public final static ParamDecl[] PARAMS = new ParamDecl[]
    {
        new ParamDecl("cond",Condition.INFO),
        new ParamDecl("src1",REG.INFO),
        new ParamDecl("r",AddressingModeImm.INFO(Shared.index)),
        new ParamDecl("offset",AddressingModeImm.INFO(Shared.Bit12)),
        new ParamDecl("Ubit",setU.INFO)
    };

    public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionLDRBT_IMMEDIATE_POST_INDEXED()
    {
        super(NAME, PARAMS,SITUATIONS);
    }

    public IInstructionCallBuilderEx createCallBuilder()
    {
        return new Builder();
    }

    private class Builder extends CallBuilderBase
    {
        public Builder()
        {
            super(PARAMS);
        }

        @Override
        public IInstructionCall getCall() throws ConfigurationException
        {
            final IAddressingMode cond = getArgument("cond");
            final IAddressingMode src1 = getArgument("src1");
            final IAddressingMode r = getArgument("r");
            final IAddressingMode offset = getArgument("offset");
            final IAddressingMode Ubit = getArgument("Ubit");

            // The constructor order is cond, src1, r, offset, Ubit, which matches PARAMS. r and
            // offset go through access() because their modes are immediates; the rest do not.
            return new InstructionCall(Shared.__RESETTER,new instruction(new LDRBT_IMMEDIATE_POST_INDEXED(cond, src1, r.access(),
                offset.access(), Ubit)));
        }
    }
}
