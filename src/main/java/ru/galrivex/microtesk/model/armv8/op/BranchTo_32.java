/*
 * Performs a branch to a 32-bit address. It signals the branch type through Hint_Branch, widens
 * the target into the 64-bit PC and sets the BRANCH flag. Unlike BranchTo, it does no top-byte
 * rewriting and uses no temporaries.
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

public final class BranchTo_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "BranchTo_32", BranchTo_32.class, null);
      // The target is declared as a WORD, which is why action must widen it before storing it into
      // the 64-bit PC.
      addArgument("target", TypeDefs.WORD);
      addArgument("branch_type", Type.CARD(3));
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate target = (Immediate)getArgument("target", args);
      final Immediate branch_type = (Immediate)getArgument("branch_type", args);
      return new BranchTo_32(target, branch_type);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target;
  public final Immediate branch_type;

  public BranchTo_32(Immediate target, Immediate branch_type) {
    modifier = Primitive.Modifier.INTERNAL;
    this.target = target;
    this.branch_type = branch_type;
    addArgument("target", target);
    addArgument("branch_type", branch_type);
  }

  @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

      // Hint_Branch runs before PC is written, so anything it reads from pe still reflects the
      // state before the branch.
      new Hint_Branch(branch_type).execute(pe, vars);
      // Zero extension fills the upper 32 bits with zeros, so 0x80001000 becomes
      // 0x0000000080001000, not a sign-extended value.
      pe.PC.access().store(Data.zeroExtend(TypeDefs.DWORD, target.access().load()));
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
