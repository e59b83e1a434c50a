/*
 * Describes the immediate form of EOR and builds calls to it. Builder reads cond, sets, src1, src2
 * and src3 by their declared names. It passes the mode objects, none unwrapped, to EOR_IMMEDIATE
 * in PARAMS order. That operation is wrapped in an instruction operation and then in an
 * InstructionCall with Shared.__RESETTER.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.EOR_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionEOR_IMMEDIATE extends InstructionBase
{
    public final static String NAME = "EOR_IMMEDIATE";
    /**
     * Has the same five slots as InstructionEOR except src3, which takes the IMMEDIATE mode rather
     * than DATA_PROCESSING.
     */
    public final static ParamDecl[] PARAMS = new ParamDecl[]
    {
        new ParamDecl("cond",Condition.INFO),
        new ParamDecl("sets",setS.INFO),
        new ParamDecl("src1",REG.INFO),
        new ParamDecl("src2",REG.INFO),
        new ParamDecl("src3",IMMEDIATE.INFO)
    };

    public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionEOR_IMMEDIATE()
    {
        super(NAME, PARAMS,SITUATIONS);
    }

    public IInstructionCallBuilderEx createCallBuilder()
    {
        return new Builder();
    }

    /**
     * An inner class, so each Builder belongs to one InstructionEOR_IMMEDIATE. Its constructor
     * seeds the base builder with the same PARAMS whose names getCall reads.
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
            final IAddressingMode cond = getArgument("cond");
            final IAddressingMode sets = getArgument("sets");
            final IAddressingMode src1 = getArgument("src1");
            final IAddressingMode src2 = getArgument("src2");
            final IAddressingMode src3 = getArgument("src3");

            // All five arguments share the IAddressingMode type, so the compiler cannot catch a
            // reordering. The order must match what the EOR_IMMEDIATE constructor expects.
            return new InstructionCall(Shared.__RESETTER,new instruction(new EOR_IMMEDIATE(cond, sets, src1, src2, src3)));
        }
    }
}
