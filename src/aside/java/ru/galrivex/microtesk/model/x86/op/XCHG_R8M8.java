/*
 * Models exchanging an 8-bit register with the single memory byte at a segment-overridden offset,
 * using three XOR steps. Info registers the operation under its own class and maps the "#root"
 * shortcut to Info_x86, whose create wraps it in x86. The action stores the segment base in
 * pe.base first, since each address in the swap is that base plus src's value. It then runs src's
 * own action and adds 3 to pe.instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class XCHG_R8M8 extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(
        XCHG_R8M8.class,
        "XCHG_R8M8",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", R8.INFO)
          .add("src", MOFFS.INFO),
        new Shortcuts()
          .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final R8 dst = (R8) getArgument("dst", args);
      final AddressingMode src = (AddressingMode) getArgument("src", args);
      return new XCHG_R8M8(seg_ovrd, dst, src);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(
        x86.class,
        "XCHG_R8M8",
        new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("dst", R8.INFO)
          .add("src", MOFFS.INFO)
      );
    }

    @Override
    public Operation create(final Map<String,Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final R8 dst = (R8) getArgument("dst", args);
      final AddressingMode src = (AddressingMode) getArgument("src", args);
      return new x86(new XCHG_R8M8(seg_ovrd, dst, src));
    }
  }

  public static final IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final R8 dst;
  public final AddressingMode src;

  public XCHG_R8M8(final RSEG16 seg_ovrd, final R8 dst, final AddressingMode src) {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert R8.INFO.isSupported(dst);
    assert MOFFS.INFO.isSupported(src);

    this.seg_ovrd = seg_ovrd;
    this.dst = dst;
    this.src = src;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "XCHG %s, %s:%s", 
      dst .syntax(peState),
      seg_ovrd.syntax(peState),
      src.syntax(peState)
    );
  }

  /**
   * The encoding takes mod and rm from the shared PE state. Its fixed literal differs from the
   * 16-bit memory form in only one bit.
   */
  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;
    return String.format(
      "001%s11010000110%s%s%s%s",
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      dst.image(peState),
      pe.rm.access().load().toString(),
      src.image(peState)
    );
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;
    // The base is the segment zero-extended and shifted left by 4. For example, segment 0x0200
    // gives 0x2000, and offset 0x10 then names byte 0x2010.
    pe.base.access().store((Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4))));
    // Computes dst ^= M[base+src]; the byte address is recomputed from pe.base and src on every
    // step.
    dst.access(pe).store(
    dst.access(pe).load().
    xor(
    pe.M.access(pe.base.access().load().add(src.access(pe).load())).load()
    ));
    // Computes M ^= dst, which leaves the old register value in memory. For example, dst 0x5A and
    // byte 0x3C give dst 0x66, then byte 0x5A.
    pe.M.access(pe.base.access().load().add(src.access(pe).load())).store(
    pe.M.access(pe.base.access().load().add(src.access(pe).load())).load().
    xor(
    dst.access(pe).load()
    ));
    // Computes dst ^= M, which restores the old byte into dst: 0x66 ^ 0x5A = 0x3C.
    dst.access(pe).store(
    dst.access(pe).load().
    xor(
    pe.M.access(pe.base.access().load().add(src.access(pe).load())).load()
    ));
    // src's own action runs only after every access that used its value.
    src.execute(pe);
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
