// Build helper: makes kotlin-android-extensions 1.9.22 (the synthetic-view compiler plugin) usable from
// kotlin-maven-plugin. The published jar targets kotlin-compiler-embeddable, whose IntelliJ classes are
// relocated to org.jetbrains.kotlin.com.intellij; the plain compiler that Maven runs has them under
// com.intellij, so every name is mapped back. Since Kotlin 1.8 the plugin's registrar also reports a
// "no longer supported" error before registering its extensions: that one call is dropped (POP2).
// Usage: java KaePatch.java <in.jar> <out.jar>
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class KaePatch {
    /**
     * Prefixes are internal names with slashes and a trailing slash, so only whole package
     * segments match. For example, org/jetbrains/kotlin/com/intellij/openapi/project/Project
     * becomes com/intellij/openapi/project/Project, and any name outside the prefix passes through
     * unchanged.
     */
    static final String FROM = "org/jetbrains/kotlin/com/intellij/", TO = "com/intellij/";

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                return name.startsWith(FROM) ? TO + name.substring(FROM.length()) : name;
            }
        };
        // Entries are copied in input order, and closing the output stream writes the zip's
        // central directory.
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                String name = e.getName();
                if (name.endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // Flags 0 means max stack and frames are not recomputed. A void call on a
                    // receiver with one single-slot argument takes two stack slots, and so does
                    // POP2, so the recorded values still fit after the swap.
                    ClassWriter writer = new ClassWriter(0);
                    // Events flow reader, ClassRemapper, DropRemovedError, writer, so the call
                    // filter sees names that are already remapped.
                    reader.accept(new ClassRemapper(new DropRemovedError(writer), remapper), 0);
                    data = writer.toByteArray();
                } else if (name.startsWith("META-INF/services/")) {
                    // Service files list implementation class names in dotted form, which
                    // ClassRemapper never sees, so they are rewritten as text using the same
                    // prefix.
                    data = new String(data, "UTF-8").replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.").getBytes("UTF-8");
                }
                // The new entry carries only the name, so the input's timestamps and compression
                // method are not copied.
                out.putNextEntry(new ZipEntry(name));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /** Replaces each call of Companion.reportRemovedError(configuration) by popping its two operands. */
    static class DropRemovedError extends ClassVisitor {
        DropRemovedError(ClassVisitor cv) { super(Opcodes.ASM9, cv); }

        @Override
        public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
            return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, ex)) {
                @Override
                public void visitMethodInsn(int op, String owner, String mname, String mdesc, boolean itf) {
                    // The owner is not checked, so any virtual call named reportRemovedError that
                    // returns void is dropped, whatever class declares it. Renaming packages
                    // leaves both the name and the ")V" ending intact.
                    if (mname.equals("reportRemovedError") && op == Opcodes.INVOKEVIRTUAL && mdesc.endsWith(")V")) {
                        super.visitInsn(Opcodes.POP2);
                    } else {
                        super.visitMethodInsn(op, owner, mname, mdesc, itf);
                    }
                }
            };
        }
    }
}
