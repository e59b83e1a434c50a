/*
 * Performs a 64-bit branch. It copies the target into the shared temporary target_ and signals the
 * branch type through Hint_Branch. It then rewrites the address's top byte according to the
 * current exception level and its TBI controls, writes the result to PC and sets the BRANCH flag.
 * Info lists the two arguments by name and type, so the model can build instances from an argument
 * map.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class BranchTo extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "BranchTo", BranchTo.class, null);
      // These names must match the ones used in create and in the constructor's addArgument calls,
      // because arguments are looked up by name.
      addArgument("target", TypeDefs.DWORD);
      addArgument("branch_type", Type.CARD(3));
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate target = (Immediate)getArgument("target", args);
      final Immediate branch_type = (Immediate)getArgument("branch_type", args);
      return new BranchTo(target, branch_type);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  public final Immediate branch_type;

  public BranchTo(Immediate target, Immediate branch_type) {
    modifier = Primitive.Modifier.INTERNAL;
    this.target = target;
    this.branch_type = branch_type;
    addArgument("target", target);
    addArgument("branch_type", branch_type);
  }

  @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

      // Working on a copy leaves the target operand unchanged while bits 63..56 are rewritten
      // below.
      vars.target_.access().store(target.access().load());
      new Hint_Branch(branch_type).execute(pe, vars);

      if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)) || pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
        Execution.mark("ELO or EL1");
        // At EL0 and EL1, bit 55 chooses which TBI control applies. For example,
        // 0x12FF800000001000 has bit 55 set, so with TBI1 = 1 it becomes 0xFFFF800000001000. The
        // two checks cannot both fire, because only bits 63..56 are written and bit 55 keeps its
        // value.
        if (vars.target_.access().bitField(55, 55).load().equals(Data.valueOf(Type.CARD(1), 1)) && pe.TCR_EL1_TBI1.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          Execution.mark("TBI1");
          vars.target_.access().bitField(63, 56).store(Data.valueOf(Type.CARD(8), 0xFF));
        }
        if (vars.target_.access().bitField(55, 55).load().equals(Data.valueOf(Type.CARD(1), 0)) && pe.TCR_EL1_TBI0.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          Execution.mark("TBI0");
          vars.target_.access().bitField(63, 56).store(Data.valueOf(Type.CARD(8), 0));
        }
      } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
        Execution.mark("EL2");
        // At EL2 and EL3, bit 55 is not consulted: when TBI is set the top byte is cleared, so
        // 0x12FF800000001000 becomes 0x00FF800000001000.
        if (pe.TCR_EL2_TBI.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          Execution.mark("TBI");
          vars.target_.access().bitField(63, 56).store(Data.valueOf(Type.CARD(8), 0));
        }
      } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
        Execution.mark("EL3");
        if (pe.TCR_EL3_TBI.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          Execution.mark("TBI");
          vars.target_.access().bitField(63, 56).store(Data.valueOf(Type.CARD(8), 0));
        }
      }
      // PC receives the possibly rewritten address rather than the original operand, and BRANCH is
      // set to 1 on every path.
      pe.PC.access().store(vars.target_.access().load());
      pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

  }
}
