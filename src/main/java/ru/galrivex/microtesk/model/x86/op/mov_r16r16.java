/*
 * Models a 16-bit register-to-register move with two R16 operands. Descriptors build it bare or
 * wrapped in an instruction. action copies the source register's value into the destination and
 * records a 2-byte image. No temporaries are kept, so init does nothing beyond the cast.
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
import ru.galrivex.microtesk.model.x86.mode.R16;

public final class mov_r16r16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, NAME, mov_r16r16.class, null);

      addArgument("dst", R16.INFO);
      addArgument("src", R16.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Both operands use the R16 descriptor. create casts the looked-up primitives, so a map entry
     * of any other class raises ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 dst = (R16) getArgument("dst", args);
      final R16 src = (R16) getArgument("src", args);

      return new mov_r16r16(dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, NAME, instruction.class, null);

      addArgument("dst", R16.INFO);
      addArgument("src", R16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 dst = (R16) getArgument("dst", args);
      final R16 src = (R16) getArgument("src", args);

      return new instruction(new mov_r16r16(dst, src));
    }
  }

  public static final String NAME = "mov_r16r16";
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 dst;
  public final R16 src;

  public mov_r16r16(final R16 dst, final R16 src) {
    assert R16.INFO.isSupported(dst);
    assert R16.INFO.isSupported(src);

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

    // The image is the literal prefix, then the destination image, then the source image. Swapping
    // the two operands therefore changes the encoding.
    return String.format("1000101111%s%s", dst.image(vars), src.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // The load completes before the store, so using the same register as both dst and src leaves
    // it unchanged.
    dst.access(pe, vars).store(src.access(pe, vars).load());
    // The image size is fixed at 2 regardless of which registers are used.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
