/*
 * Models exchanging two 8-bit registers in place by three XOR steps. It mirrors the 16-bit
 * register form but uses R8 operands and a different encoding prefix. Info registers the operation
 * and maps "#root" to Info_x86, whose create wraps the instance in x86. The action ends by adding
 * 2 to pe.instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class XCHG_R8R8 extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(
        XCHG_R8R8.class,
        "XCHG_R8R8",
        new ArgumentDecls()
          .add("dst", R8.INFO)
          .add("src", R8.INFO),
        new Shortcuts()
          .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final R8 dst = (R8) getArgument("dst", args);
      final R8 src = (R8) getArgument("src", args);
      return new XCHG_R8R8(dst, src);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
        x86.class,
        "XCHG_R8R8",
        new ArgumentDecls()
          .add("dst", R8.INFO)
          .add("src", R8.INFO)
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final R8 dst = (R8) getArgument("dst", args);
      final R8 src = (R8) getArgument("src", args);
      return new x86(new XCHG_R8R8(dst, src));
    }
  }

  public static final IInfo INFO = new Info();

  public final R8 dst;
  public final R8 src;

  /**
   * Asserts that both operands are R8 modes; the checks apply only when assertions are enabled.
   */
  public XCHG_R8R8(final R8 dst, final R8 src) {
    assert R8.INFO.isSupported(dst);
    assert R8.INFO.isSupported(src);

    this.dst = dst;
    this.src = src;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "XCHG %s, %s", 
      dst .syntax(peState),
      src.syntax(peState)
    );
  }

  /**
   * The encoding is a fixed 10-bit prefix followed by the dst image and then the src image.
   */
  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "1000011011%s%s",
      dst.image(peState),
      src.image(peState)
    );
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;
    // Runs dst ^= src, then src ^= dst, then dst ^= src. With dst 0x0F and src 0xF0 the pair
    // becomes 0xFF/0xF0, then 0xFF/0x0F, then 0xF0/0x0F.
    dst.access(pe).store(
    dst.access(pe).load().
    xor(
    src.access(pe).load()
    ));
    src.access(pe).store(
    src.access(pe).load().
    xor(
    dst.access(pe).load()
    ));
    dst.access(pe).store(
    dst.access(pe).load().
    xor(
    src.access(pe).load()
    ));
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
