/*
 * Models moving an 8-bit immediate into an 8-bit register, with an R8 destination and an IMM8
 * source. Two descriptors build it either bare or wrapped in an instruction. action copies the
 * immediate's value into the register and records a 3-byte image, and init keeps no temporaries.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class mov_r8i8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, NAME, mov_r8i8.class, null);

      addArgument("dst", R8.INFO);
      addArgument("src", IMM8.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // create fetches both operands by name from the map and casts them. The wrapping descriptor
      // repeats this lookup but returns the operation inside an instruction.
      final R8 dst = (R8) getArgument("dst", args);
      final IMM8 src = (IMM8) getArgument("src", args);

      return new mov_r8i8(dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, NAME, instruction.class, null);

      addArgument("dst", R8.INFO);
      addArgument("src", IMM8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 dst = (R8) getArgument("dst", args);
      final IMM8 src = (IMM8) getArgument("src", args);

      return new instruction(new mov_r8i8(dst, src));
    }
  }

  public static final String NAME = "mov_r8i8";
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 dst;
  public final IMM8 src;

  /**
   * Both checks apply only when assertions are enabled; the mode descriptors decide which operands
   * count as supported.
   */
  public mov_r8i8(final R8 dst, final IMM8 src) {
    assert R8.INFO.isSupported(dst);
    assert IMM8.INFO.isSupported(src);

    this.dst = dst;
    this.src = src;

    addArgument("dst", dst);
    addArgument("src", src);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("mov %s, %s", dst.syntax(vars), src.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The destination image appears twice, once after literal 10110 and again after literal 11001,
    // with the immediate's image last. Changing dst therefore changes both places.
    return String.format("10110%s11001%s%s", dst.image(vars), dst.image(vars), src.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The value loaded from the immediate operand is stored through the register's location, and
    // no flags are written.
    dst.access(pe, vars).store(src.access(pe, vars).load());
    // Size 3 is stored on every execution, whichever register is chosen.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
