/*
 * Registers the instruction with its name, three parameters and two situations, and builds calls
 * to it. Builder looks up the condition and the two register indexes by their declared names and
 * unwraps the indexes with access(). It nests a CLZ operation inside an instruction operation,
 * inside an InstructionCall that also carries Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.CLZ;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionCLZ extends InstructionBase
{
    public final static String NAME = "CLZ";
    /**
     * Both rd and rm are immediates of the Shared.index type, so getCall passes their accessed
     * values rather than the mode objects. Only cond is handed over as a mode.
     */
    public final static ParamDecl[] PARAMS = new ParamDecl[]
    {
        new ParamDecl("cond",Condition.INFO),
        new ParamDecl("rd",AddressingModeImm.INFO(Shared.index)),
        new ParamDecl("rm",AddressingModeImm.INFO(Shared.index))
    };

    public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionCLZ()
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
            // The getArgument keys and the ParamDecl names above must be kept in step, since the
            // lookup is by string. Building the call may throw ConfigurationException.
            final IAddressingMode cond = getArgument("cond");
            final IAddressingMode rd = getArgument("rd");
            final IAddressingMode rm = getArgument("rm");

            return new InstructionCall(Shared.__RESETTER,new instruction(new CLZ(cond, rd.access(), rm.access())));
        }
    }
}
