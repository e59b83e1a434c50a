/*
 * Models exchanging two 16-bit general registers in place through three XOR steps, with no
 * temporary. Info registers it under its own name and points the "#root" shortcut at Info_x86,
 * whose create wraps the same operation in x86. After the exchange, the action adds 2 to
 * pe.instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.GPR16;

public final class XCHG_R16R16 extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(
        XCHG_R16R16.class,
        "XCHG_R16R16",
        new ArgumentDecls()
          .add("dst", GPR16.INFO)
          .add("src", GPR16.INFO),
        new Shortcuts()
          .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final GPR16 dst = (GPR16) getArgument("dst", args);
      final GPR16 src = (GPR16) getArgument("src", args);
      return new XCHG_R16R16(dst, src);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
        x86.class,
        "XCHG_R16R16",
        new ArgumentDecls()
          .add("dst", GPR16.INFO)
          .add("src", GPR16.INFO)
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final GPR16 dst = (GPR16) getArgument("dst", args);
      final GPR16 src = (GPR16) getArgument("src", args);
      return new x86(new XCHG_R16R16(dst, src));
    }
  }

  public static final IInfo INFO = new Info();

  public final GPR16 dst;
  public final GPR16 src;

  public XCHG_R16R16(final GPR16 dst, final GPR16 src) {
    assert GPR16.INFO.isSupported(dst);
    assert GPR16.INFO.isSupported(src);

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
   * The encoding is a fixed 10-bit prefix followed by the dst image and then the src image, in
   * that order.
   */
  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "1000011111%s%s",
      dst.image(peState),
      src.image(peState)
    );
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;
    // The three XOR assignments swap the values: dst ^= src, src ^= dst, dst ^= src. With dst
    // 0x00F0 and src 0x0F0F, dst becomes 0x0FFF, then src becomes 0x00F0, then dst becomes 0x0F0F.
    // Each step reloads both registers, so the order matters.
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
    // Advances the running instruction size by 2 once the exchange is done.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
