/*
 * Models WFE as a pseudo-op that builds a hint operand and hands both encoding and execution to
 * the hint op. init writes CRm = 0 and op2 = 2 into shared TempVars fields and stores their
 * concatenation in tv.hint_val_58. image and action then wrap that location in an Immediate and
 * pass it to a fresh hint. Both read hint_val_58, so init must run before each, and each calls it
 * itself. The "#root" shortcut creates the same op wrapped in an instruction.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Represents the WFE instruction, encoded and executed as HINT with CRm = 0 and op2 = 2.
 * 
 */

public final class wfe extends IsaPrimitive {
  /**
   * The INFO class provides short information about the WFE instruction.
   */

  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * The op takes no arguments, so create ignores the map. The shortcut returns the op inside an
     * instruction.
     */
    Info() {
      super(IsaPrimitiveKind.OP, "wfe", wfe.class, null);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      return new wfe();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "wfe", instruction.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      return new instruction(new wfe());
    }
  }
  
  /**
   * Provides access to the INFO structure that contains the short information about the instruction.
   */

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public wfe() 
  {
    this.modifier = Primitive.Modifier.PSEUDO;
  }

  @Override
  public void init(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    // The field types are CARD(4) for CRm and CARD(3) for op2. The concatenation of these two
    // fields differs from wfi only in op2 being 2 rather than 3.
    tv.CRm_58.access().store(Data.valueOf(Type.CARD(4), 0));
    tv.op2_58.access().store(Data.valueOf(Type.CARD(3), 2));
    tv.hint_val_58.access().store(
        Location.concat(tv.CRm_58.access(), tv.op2_58.access()));
  }

  public String syntax(TemporaryVariables tmp) {
    final PE pe = null;
    final TempVars tv = (TempVars) tmp;
    init(tv);
    return String.format("wfe");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    final PE pe = null;
    final TempVars tv = (TempVars) tmp;
    init(tv);
    // The image is whatever hint produces for the hint value. wfe contributes nothing to the
    // encoding beyond the chosen CRm and op2.
    return String.format(
    		"%s",
    		new hint(new Immediate(tv.hint_val_58.access())).image(tv));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tmp) {

    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tmp;
  
    init(tv);
    // hint performs the execution, and wfe adds no behavior beyond choosing the hint value.
    new hint(new Immediate(tv.hint_val_58.access())).execute(pe, tv);
  }

  public void decode(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
  }
}
